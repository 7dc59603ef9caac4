/*
 * Stand-in for the Play Billing client: there is no store, so the account is unpaid. Only a
 * test's own call adds to purchases. A query answers on a later main-looper turn.
 */
package com.android.billingclient.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient
{
	public static final List<Purchase> purchases = new ArrayList<>();
	
	public interface PurchasesListener
	{
		void onPurchases(boolean ok, List<Purchase> purchases);
	}
	
	/**
	 * Ignores type; Play Billing returns only purchases of that type.
	 */
	public static void queryPurchases(String type, PurchasesListener listener)
	{
		final List<Purchase> found = new ArrayList<>(purchases);
		new Handler(Looper.getMainLooper()).post(() -> listener.onPurchases(true, found));
	}
}
