package com.evvivan.u3d.plugins.chinaunicom;

/**
 * UnitySendMessage finds the Unity object and method by these exact names, so they must match the
 * Unity side.
 */
class AgentConstants {
	static final String SEPARATOR = "|";
	static final String AGENT_OBJECT = "ChinaunicomIAPAgent";
	static final String INIT_SUCCEEDED = "a";
	static final String INIT_FAILED = "b";
	static final String PAY_SUCCEEDED = "c";
	static final String PAY_FAILED = "d";
	static final String PAY_CANCELLED = "e";	
	
}
