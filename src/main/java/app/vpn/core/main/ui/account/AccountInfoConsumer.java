/*
 * Holds the string resource for the account type and fills it in when a valid date arrives.
 */
package app.vpn.core.main.ui.account;

import com.dradatro.app.anyvpn.ui.user.AccountActivity;

import io.reactivex.functions.Consumer;

/** Shows the account type and the valid date it is given. */
public class AccountInfoConsumer implements Consumer<String>
{
	public final AccountActivity activity;
	public final int stringRes;
	
	public AccountInfoConsumer(AccountActivity activity, int stringRes)
	{
		this.activity = activity;
		this.stringRes = stringRes;
	}
	
	@Override
	public void accept(String validDate)
	{
		// stringRes is a resource id, so this setText overload looks up the string.
		activity.accountText.setText(stringRes);
		activity.validText.setText(validDate);
	}
}
