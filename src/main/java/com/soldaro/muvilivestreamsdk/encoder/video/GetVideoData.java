/*
 * Callbacks for receiving encoded video buffers with their BufferInfo, codec parameter sets as
 * SPS/PPS or SPS/PPS/VPS, and the output MediaFormat.
 */
package com.soldaro.muvilivestreamsdk.encoder.video;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

public interface GetVideoData {
    void getVideoData(ByteBuffer bb, MediaCodec.BufferInfo bufferInfo);
    void onSpsPps(ByteBuffer sps, ByteBuffer pps);
    void onSpsPpsVps(ByteBuffer sps, ByteBuffer pps, ByteBuffer vps);
    void onVideoFormat(MediaFormat mediaFormat);
}
