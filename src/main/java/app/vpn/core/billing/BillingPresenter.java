/*
 * Queries the purchases of a type, keeps those whose SKU is in the given list and hands them to
 * callback. Only a successful query updates the ad-free flag.
 */
package app.vpn.core.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import app.vpn.client.base.model.AccountState;

import java.util.ArrayList;
import java.util.List;

public class BillingPresenter
{
	public interface Callback
	{
		void onProductsLoaded(List products);
		
		void onPurchasesRestored(List<String> activeSkuList, List<Purchase> purchaseList, boolean isRestored);
		
		void onPurchaseStateChanged(String sku, boolean isPurchased);
	}
	
	public final Activity activity;
	/**
	 * Cleared by release, so an answer that comes back after the screen is gone is dropped.
	 */
	public Callback callback;
	
	public BillingPresenter(Activity activity, Callback callback)
	{
		this.activity = activity;
		this.callback = callback;
	}
	
	/** Reports the purchases of the given SKUs and records whether any is active. */
	public void restorePurchases(List<String> skus, String type)
	{
		BillingClient.queryPurchases(type, (ok, purchases) -> {
			List<String> activeSkus = new ArrayList<>();
			List<Purchase> found = new ArrayList<>();
			// Each matching purchase adds its SKU and itself at the same index of the two lists.
			for(Purchase purchase : purchases)
			{
				if(skus.contains(purchase.getSku()))
				{
					activeSkus.add(purchase.getSku());
					found.add(purchase);
				}
			}
			// A failed query leaves the saved ad-free state as it was, instead of clearing it.
			if(ok)
				AccountState.setAdFree(!found.isEmpty());
			// The callback still gets the lists on failure, with ok false as isRestored.
			if(callback != null)
				callback.onPurchasesRestored(activeSkus, found, ok);
		});
	}
	
	public void release()
	{
		callback = null;
	}
}
