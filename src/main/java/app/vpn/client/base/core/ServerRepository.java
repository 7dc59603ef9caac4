/*
 * Loads the server list from the asset once, on first use, and caches it. Lookups filter the list
 * by type or search it by flag. The user's choice is stored as the chosen server's flag in the int
 * preference "server.flag". select saves that flag and then posts "update_server" on RxBus with
 * the server.
 */
package app.vpn.client.base.core;

import com.google.gson.reflect.TypeToken;

import app.common.prefs.PrefsUtils;
import app.event.bus.rx.RxBus;
import app.tools.helper.AppUtils;
import app.vpn.client.base.model.ServerInfo;

import java.util.ArrayList;
import java.util.List;

/** The shipped server list (assets/servers.json) and the user's choice. */
public final class ServerRepository
{
	public static final ServerRepository INSTANCE = new ServerRepository();
	
	/**
	 * Stays null until getAll first runs; afterwards every lookup shares the same list.
	 */
	public List<ServerInfo> servers;
	
	public List<ServerInfo> getAll()
	{
		if(servers == null)
			servers = AppUtils.readAsset("servers.json", new TypeToken<List<ServerInfo>>(){}.getType());
		return servers;
	}
	
	public List<ServerInfo> getServers(int type)
	{
		List<ServerInfo> result = new ArrayList<>();
		for(ServerInfo server : getAll())
		{
			// This is an exact match, so a type that no server has gives an empty list, never
			// null.
			if(server.type == type)
				result.add(server);
		}
		return result;
	}
	
	public ServerInfo getServer(int flag)
	{
		for(ServerInfo server : getAll())
		{
			// The first server with the flag wins, so duplicate flags in the asset hide every
			// later entry.
			if(server.flag == flag)
				return server;
		}
		return null;
	}
	
	public ServerInfo getSelectedServer()
	{
		// -1 is the default when nothing was saved. If the saved flag is missing from the list,
		// the first server is used; an empty list makes get(0) throw IndexOutOfBoundsException.
		ServerInfo server = getServer(PrefsUtils.getInt("server.flag", -1));
		return server != null ? server : getAll().get(0);
	}
	
	public void select(ServerInfo server)
	{
		PrefsUtils.putInt("server.flag", server.flag);
		// The flag is saved before posting, so a subscriber that calls getSelectedServer already
		// gets the new server.
		RxBus.INSTANCE.post("update_server", server);
	}
}
