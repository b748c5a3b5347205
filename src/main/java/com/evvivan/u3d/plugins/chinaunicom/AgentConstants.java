package com.evvivan.u3d.plugins.chinaunicom;

/**
 * UnitySendMessage finds the Unity object and method by these exact names, so they must match the
 * Unity side.
 */
class AgentConstants {
	static final String SEPARATOR = "|";
	static final String AGENT_OBJECT = "ChinaunicomIAPAgent";
	static final String EVENT_A = "a";
	static final String EVENT_B = "b";
	static final String EVENT_C = "c";
	static final String EVENT_D = "d";
	static final String EVENT_E = "e";	
	
}
