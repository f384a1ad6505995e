// Stand-in for Baidu TTS's mode enum (Baidu TTS is not served).
package com.baidu.tts.client;

public enum TtsMode { ONLINE, MIX, OFFLINE }
