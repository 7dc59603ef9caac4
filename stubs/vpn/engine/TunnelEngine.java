/*
 * Stand-in for the VPN tunnel engine: no packets move. It keeps what it is given and reports the
 * tunnel up half a second later on the main looper, and down at once when stopped.
 */
package vpn.engine;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public final class TunnelEngine
{
	public interface Listener
	{
		void onTunnel(boolean up);
	}
	
	public String host;
	public int mode;
	public Set<String> excludedApps;
	public boolean running;
	
	public void start(String host, int mode, Set<String> excludedApps, Listener listener)
	{
		this.host = host;
		this.mode = mode;
		this.excludedApps = excludedApps;
		running = true;
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			if(running)
				listener.onTunnel(true);
		}, 500);
	}
	
	public void stop(Listener listener)
	{
		running = false;
		listener.onTunnel(false);
	}
}
