/*
 * Shows one row per server by country name; a tap selects that server in the repository, returns
 * RESULT_OK with its flag and closes. Backing out sets no result, so the caller gets
 * RESULT_CANCELED.
 */
package com.dradatro.app.anyvpn.ui.servers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.vpn.client.base.core.ServerRepository;
import app.vpn.client.base.model.ServerInfo;

import java.util.ArrayList;
import java.util.List;

/** Lists the servers; a pick saves the choice and returns its flag as COUNTRY_FLAG_EXTRA. */
public class ServerListTabActivity extends Activity
{
	public ListView listView;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		final List<ServerInfo> servers = ServerRepository.INSTANCE.getServers(4);
		List<String> names = new ArrayList<>();
		for(ServerInfo server : servers)
			names.add(server.getCountryName());
		listView = new ListView(this);
		listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
		listView.setOnItemClickListener((parent, view, position, id) -> {
			// Row positions match the servers list, since names was filled from it in order.
			ServerInfo server = servers.get(position);
			ServerRepository.INSTANCE.select(server);
			setResult(RESULT_OK, new Intent().putExtra("COUNTRY_FLAG_EXTRA", server.flag));
			finish();
		});
		setContentView(listView);
	}
}
