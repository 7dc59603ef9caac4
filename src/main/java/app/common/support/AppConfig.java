package app.common.support;

public class AppConfig
{
	public static class Holder
	{
		public static final AppConfig INSTANCE = new AppConfig();
	}
}
