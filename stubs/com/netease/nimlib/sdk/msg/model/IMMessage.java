// Stand-in for the IM SDK's message.
package com.netease.nimlib.sdk.msg.model;

import java.io.File;

public record IMMessage(String sessionId, String sessionType, String msgType, File file, String displayName, long duration, int width, int height) {
}
