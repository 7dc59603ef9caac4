/*
 * Checks the account screen's plan text against purchases placed in BillingClient.purchases, and
 * that a found subscription makes the account ad-free. Each expected valid date is the purchase
 * date plus the plan's length, clamped to the last day of the month.
 */
package com.dradatro.app.anyvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.app.fast.vpn.R;
import com.dradatro.app.anyvpn.ui.home.MainActivity;
import com.dradatro.app.anyvpn.ui.user.AccountActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.vpn.client.base.model.AccountState;

import java.util.Calendar;

public class AccountTest extends AppTest
{
	private static void buy(String sku, int year, int month, int day)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, day, 12, 0);
		BillingClient.purchases.add(new Purchase(sku, calendar.getTimeInMillis()));
	}
	
	private static String shown(AccountActivity account)
	{
		return account.accountText.getText() + " " + account.validText.getText();
	}
	
	@Test
	public void unpaidShowsFreeThenRestoreFindsAMonthlyPurchase()
	{
		MainActivity main = openMain();
		shadowOf(main).clickMenuItem(3);
		AccountActivity account = next(main, AccountActivity.class);
		assertEquals(main.getString(R.string.account_activity_title), account.getTitle().toString());
		// With no purchase, opening the screen already queries and shows the subs_not_found toast.
		assertEquals("Free account xx.xx.xxxx", shown(account));
		assertEquals(main.getString(R.string.subs_not_found), ShadowToast.getTextOfLatestToast());
		assertFalse(AccountState.isAdFree());
		
		buy("vpn.subs.month01", 2026, Calendar.JANUARY, 31);
		account.findViewById(R.id.restore_btn).performClick();
		idle();
		// January 31, 2026 plus one month has no February 31, so it lands on February 28.
		assertEquals("Premium account 02-28-2026", shown(account));
		assertTrue(AccountState.isAdFree());
	}
	
	@Test
	public void weeklyAndYearlyPurchasesGiveTheirValidDates()
	{
		buy("vpn.subs.week01.premium", 2026, Calendar.JANUARY, 28);
		AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
		idle();
		// January 28 plus one week gives February 4.
		assertEquals("Premium account 02-04-2026", shown(account));
		
		// Clearing leaves only the yearly purchase for the restore to find.
		BillingClient.purchases.clear();
		buy("vpn.subs.month12", 2024, Calendar.FEBRUARY, 29);
		account.restorePurchase();
		idle();
		// February 29, 2024 plus one year falls on February 28, 2025, as 2025 is no leap year.
		assertEquals("Premium account 02-28-2025", shown(account));
	}
}
