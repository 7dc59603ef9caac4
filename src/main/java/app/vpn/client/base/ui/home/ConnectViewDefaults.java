/*
 * Static no-op versions of the ConnectView callbacks; each takes the view as its first argument
 * and ignores it.
 */
package app.vpn.client.base.ui.home;

/** The shared defaults of ConnectView: they do nothing. */
public final class ConnectViewDefaults
{
	public static void handleState(ConnectView view, int status)
	{
	}
	
	public static void handleCode(ConnectView view, int status)
	{
	}
	
	public static void updateMode(ConnectView view, String mode, String type)
	{
	}
	
	public static void onConnectionChanged(ConnectView view, boolean connected)
	{
	}
	
	public static void showAvoidDialog(ConnectView view)
	{
	}
}
