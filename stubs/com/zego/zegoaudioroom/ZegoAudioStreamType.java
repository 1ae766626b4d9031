// Stand-in for the ZEGO AudioRoom SDK (not served): whether a stream was added to or deleted
// from the room.
package com.zego.zegoaudioroom;

public enum ZegoAudioStreamType {
    ZEGO_AUDIO_STREAM_ADD, ZEGO_AUDIO_STREAM_DELETE
}
