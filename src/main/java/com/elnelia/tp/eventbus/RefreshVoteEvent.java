package com.elnelia.tp.eventbus;

/**
 * APP事件消息
 */
public class RefreshVoteEvent {

}
