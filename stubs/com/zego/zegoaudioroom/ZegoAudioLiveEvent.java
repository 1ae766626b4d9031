// Stand-in for the ZEGO AudioRoom SDK (not served): the kind of a live event, handed to
// ZegoAudioLiveEventDelegate only; no ZEGO service reaches this machine, so none is ever made.
package com.zego.zegoaudioroom;

public class ZegoAudioLiveEvent {
}
