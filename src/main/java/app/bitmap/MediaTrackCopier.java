/*
 * Copies one track from a media file into a new MPEG-4 file without re-encoding it. It scans the
 * track formats for the first one whose decoded format key starts with a decoded prefix, and opens
 * a muxer only at that point. It then streams that track's samples through one reused buffer,
 * keeping their original flags and timestamps.
 */
package app.bitmap;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.decode.StringDecoder;

/**
 * 媒体轨道复制工具类
 * 用于从媒体文件中取出匹配的轨道并写入新文件
 */
public final class MediaTrackCopier {

    /**
     * 从源文件中取出格式匹配的轨道并写入目标文件
     * @param sourcePath 源文件路径
     * @param outputPath 目标文件路径
     * @return 是否找到并写入了轨道
     * @throws IOException IO异常
     */
    @SuppressLint("WrongConstant")
    public static boolean extractTrack(String sourcePath, String outputPath) throws IOException {
        MediaExtractor mediaExtractor = new MediaExtractor();
        mediaExtractor.setDataSource(sourcePath);

        int trackCount = mediaExtractor.getTrackCount();
        int muxerTrackIndex = -1;

        MediaMuxer mediaMuxer = null;

        // 遍历所有轨道，找到匹配的轨道
        for (int i = 0; i < trackCount; i++) {
            MediaFormat mediaFormat = mediaExtractor.getTrackFormat(i);
            String formatValue = mediaFormat.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The break makes only the first matching track get copied, and because it alone is
            // selected, readSampleData returns only its samples.
            if (formatValue.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                mediaExtractor.selectTrack(i);
                mediaMuxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                // The track must be added before start(), and start() must come before any
                // writeSampleData call.
                muxerTrackIndex = mediaMuxer.addTrack(mediaFormat);
                mediaMuxer.start();
                break;
            }
        }

        // When no track matches, no output file is created and the caller gets false.
        if (mediaMuxer == null) {
            mediaExtractor.release();
            return false;
        }

        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        bufferInfo.presentationTimeUs = 0L;

        int sampleSize;
        ByteBuffer buffer = ByteBuffer.allocate(500 * 1024); // 500KB缓冲区

        // 读取并写入样本数据
        while ((sampleSize = mediaExtractor.readSampleData(buffer, 0)) > 0) {
            // Each sample overwrites the buffer from offset 0, and readSampleData returns a
            // negative count at end of stream, which ends the loop.
            bufferInfo.offset = 0;
            bufferInfo.size = sampleSize;
            bufferInfo.flags = mediaExtractor.getSampleFlags();
            bufferInfo.presentationTimeUs = mediaExtractor.getSampleTime();

            mediaMuxer.writeSampleData(muxerTrackIndex, buffer, bufferInfo);
            mediaExtractor.advance();
        }

        // 释放资源
        mediaExtractor.release();
        // stop() finalizes the MPEG-4 file and must be called before release().
        mediaMuxer.stop();
        mediaMuxer.release();

        return true;
    }
}
