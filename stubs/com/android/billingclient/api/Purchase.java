/*
 * Stand-in for a Play Billing purchase.
 */
package com.android.billingclient.api;

public final class Purchase
{
	public final String sku;
	public final long purchaseTime;
	
	/**
	 * Real Purchase takes JSON and signature.
	 */
	public Purchase(String sku, long purchaseTime)
	{
		this.sku = sku;
		this.purchaseTime = purchaseTime;
	}
	
	public String getSku()
	{
		return sku;
	}
	
	public long getPurchaseTime()
	{
		return purchaseTime;
	}
}
