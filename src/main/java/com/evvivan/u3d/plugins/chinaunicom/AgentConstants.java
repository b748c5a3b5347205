/*
 * Holds the target Unity object name and the short method names that sendUnityMessage uses for
 * each result.
 */
package com.evvivan.u3d.plugins.chinaunicom;

class AgentConstants {
	static final String SEPARATOR = "|";
	static final String AGENT_OBJECT = "ChinaunicomIAPAgent";
	static final String RESULT_SUCCESS = "a";
	static final String RESULT_FAILURE = "b";
	static final String PURCHASE_SUCCESS = "c";
	static final String PURCHASE_FAILURE = "d";
	static final String PURCHASE_CANCELLED = "e";	
	
}
