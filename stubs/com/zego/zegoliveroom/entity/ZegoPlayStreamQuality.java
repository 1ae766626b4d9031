// Stand-in for the ZEGO LiveRoom SDK's ZegoPlayStreamQuality (not served): handed to delegates only; no ZEGO
// service reaches this machine, so none is ever made.
package com.zego.zegoliveroom.entity;

public class ZegoPlayStreamQuality {
}
