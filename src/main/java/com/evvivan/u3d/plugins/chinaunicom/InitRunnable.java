/*
 * Stores a trimmed config value as the plugin's cached code, then runs the plugin's
 * application-create step.
 */
package com.evvivan.u3d.plugins.chinaunicom;

class InitRunnable implements Runnable {
	final IapManager plugin;
	private final String configValue;

	InitRunnable(IapManager plugin, String configValue) {
		this.plugin = plugin;
		this.configValue = configValue;
	}

	@Override
	public void run() {
		// If PluginUtils.isEmpty reports the value empty, cachedCode keeps its previous value. The
		// create step runs in both cases.
		if (!PluginUtils.isEmpty(configValue)) {
			plugin.cachedCode = configValue.trim();
		}
		plugin.callApplicationOnCreate();
	}

}
