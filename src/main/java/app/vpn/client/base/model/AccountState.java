/*
 * A single "ad_free" flag in AppUtils.preferences. It is false until BillingPresenter records the
 * result of a successful purchase query.
 */
package app.vpn.client.base.model;

import app.tools.helper.AppUtils;

/** Whether the last restore found an active subscription. */
public final class AccountState
{
	public static boolean isAdFree()
	{
		return AppUtils.preferences.getBoolean("ad_free", false);
	}
	
	public static void setAdFree(boolean adFree)
	{
		AppUtils.preferences.edit().putBoolean("ad_free", adFree).apply();
	}
}
