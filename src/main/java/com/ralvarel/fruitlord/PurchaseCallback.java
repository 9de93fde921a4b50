/*
 * Order, query and message calls by numeric index, implemented by MainActivity.
 */
package com.ralvarel.fruitlord;

public interface PurchaseCallback
{
	public void orderProduct(int giftId);
	public void queryProduct(int productId);
	public void showMessage(String message);
}
