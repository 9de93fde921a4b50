/*
 * Holds a fixed public static table of twenty masked phone-number strings for other code to read
 * by index.
 */
package com.ralvarel.fruitlord;

public final class PhoneNumbers {
	public final static String[] phoneNumbers = { 
		"100****0001", "100****0002", "100****0003",
		"100****0004", "100****0005", "100****0006",
		"100****0007", "100****0008", "100****0009",
		"100****0010", "100****0011", "100****0012",
		"100****0013", "100****0014", "100****0015",
		"100****0016", "100****0017", "100****0018",
		"100****0019", "100****0020" };
}
