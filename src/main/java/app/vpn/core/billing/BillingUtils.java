/*
 * Logs the product list under the calling activity's class name.
 */
package app.vpn.core.billing;

import android.app.Activity;
import android.util.Log;

import java.util.List;

public final class BillingUtils
{
	public static void handleSkuDetails(Activity activity, List products)
	{
		Log.i("Billing", activity.getLocalClassName() + ": " + products);
	}
}
