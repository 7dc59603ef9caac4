/*
 * Adds only the layout id to ConnectModeController, which keeps the host fragment and its
 * activity.
 */
package app.vpn.client.base.ui.home;

import com.app.fast.vpn.R;
import com.dradatro.app.anyvpn.ui.home.ConnectModeFragment;

import app.vpn.core.main.ui.home.ConnectModeController;

public class ConnectModeDelegate extends ConnectModeController
{
	public ConnectModeDelegate(ConnectModeFragment fragment)
	{
		super(fragment);
	}
	
	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_connect_mode;
	}
}
