/*
 * Picks a random quiz or flashcard table name and builds a shuffled question order for the two
 * study screens.
 */
package com.quiz.schoolbus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class RandomPaperUtility {
	
	public String getPaper(){
		  String tableName = "test_";
	      Random rand = new Random();
	      // nextInt(10) yields 0..9, so n is 1..10; e.g. 0 gives "test_1".
	      int n = rand.nextInt(10) + 1;
	      tableName = tableName + n;
	      return tableName;
	}
	
	public String getFlashcardsPaper(){
		  String tableName = "flashcards_";
	      Random rand = new Random();
	      int n = rand.nextInt(10) + 1;
	      tableName = tableName + n;
	      return tableName;
	}
	
	public ArrayList<Integer>  getSequenceOfQuestionNumbers(int numbers){
		ArrayList<Integer> questionNumbers = new ArrayList<Integer>();
		for(int i=0; i< numbers;i++){
			questionNumbers.add(i + 1);
		}
		// Holds 1..numbers in random order; zero or negative input gives an empty list.
		Collections.shuffle(questionNumbers);
		return questionNumbers;
	}

}
