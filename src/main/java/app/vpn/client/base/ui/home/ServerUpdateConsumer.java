/*
 * Receives servers from the update_server events; it does nothing while the fragment has no
 * delegate.
 */
package app.vpn.client.base.ui.home;

import com.dradatro.app.anyvpn.ui.home.ConnectFragment;
import com.dradatro.app.anyvpn.ui.home.FreeConnectFragmentDelegate;

import app.vpn.client.base.model.ServerInfo;

import io.reactivex.functions.Consumer;

/** Shows a newly chosen server on the connect screen. */
public class ServerUpdateConsumer implements Consumer<ServerInfo>
{
	public final ConnectFragment fragment;
	
	public ServerUpdateConsumer(ConnectFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void accept(ServerInfo server)
	{
		// The null check drops updates that arrive before the delegate exists or after it is gone;
		// otherwise the delegate must be a FreeConnectFragmentDelegate.
		if(fragment.delegate != null)
			((FreeConnectFragmentDelegate) fragment.delegate).updateCountry(server);
	}
}
