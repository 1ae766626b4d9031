/*
 * Decodes the first audio track of a file or URL to 16-bit PCM with MediaCodec on a background
 * thread, hands the bytes out through a pipe, and resamples them to 44100 Hz when the source rate
 * differs. start() creates the pipe, opens the extractor and codec, then launches DecodeThread.
 * That thread feeds extractor samples into the codec and writes each decoded chunk to pipeOut,
 * while callers pull bytes from pipeIn with read(). When the thread ends it sets state to FINISHED
 * and posts onDecodeFinished to the handler. release() closes both pipe ends, clears the callback
 * and interrupts the thread; restart() keeps the callback across a release and a fresh start.
 */
package audio.decode;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Handler;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.ByteBuffer;

import app.resources.Resampler;

/**
 * @描述： MediaCodec音频解码器：实现音频解码
 */
public class MediaDecoder {

    private static final String TAG = "MediaDecoder";
    public static final int BYTES_PER_SAMPLE = 2;
    // 输出采样率固定为 44100Hz
    public static final int OUTPUT_SAMPLE_RATE = 44100;
    /**
     * channelCount, durationUs and sampleRate are filled by openDecoder from the selected track's
     * format and stay 0 if no audio track was opened.
     */
    public int channelCount;
    public long durationUs;
    public int sampleRate;
    /**
     * 音频解码回调
     */
    public DecodeCallback callback;
    /**
     * 提取音频数据
     */
    public MediaExtractor extractor = null;
    /**
     * 音频数据来源路径
     */
    public String sourcePath;
    /**
     * 编解码
     */
    public MediaCodec codec = null;
    /**
     * 消息处理器
     */
    public Handler handler = new Handler();
    /**
     * 管道输出
     */
    public PipedOutputStream pipeOut;
    /**
     * 管道输入
     */
    public PipedInputStream pipeIn;
    /**
     * 音频解码线程
     */
    public DecodeThread decodeThread;
    /**
     * start() sets STARTED, and DecodeThread sets DATA_READY after each pipe write and FINISHED
     * when it exits.
     */
    public int state = STATE_IDLE;
    public static final int STATE_IDLE = 0;
    public static final int STATE_STARTED = 1;
    public static final int STATE_DATA_READY = 2;
    public static final int STATE_FINISHED = 3;//解码结束

    /**
     * Only stores its arguments; nothing is opened until start().
     */
    public MediaDecoder(String sourcePath, DecodeCallback callback) {
        this.sourcePath = sourcePath;
        this.callback = callback;
    }

    /**
     * 选取音频通道
     */
    private void openDecoder() {
        int i;
        MediaFormat mediaFormat = null;
        String mime;
        //下面代码是初始化
        codec = null;
        // A new extractor is made on every call, so a restart reads the source from the beginning.
        extractor = new MediaExtractor();
        try {
            // 设置数据源 (文件路径，可以是本地或者是在线资源)
            extractor.setDataSource(sourcePath);

        } catch (Exception e) {
            // codec stays null here, so DecodeThread takes its null-codec path and reports the
            // finish after a short sleep.
            pipeIn = null;
            pipeOut = null;
            e.printStackTrace();
            return;
        }
        // Picks the first track whose MIME starts with "audio/". For example, if track 0 is video
        // and track 1 is audio, track 1 is selected.
        for (i = 0; i < extractor.getTrackCount(); i++) {
            // 获取媒体格式信息 (密钥值对的形式、音频格式一般包括：采样率、通道数、时长等信息。)
            mediaFormat = extractor.getTrackFormat(i);
            if (mediaFormat.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                extractor.selectTrack(i);
                break;
            }
            // Resetting mediaFormat to null for each non-audio track leaves it null after the loop
            // when no audio track exists.
            mediaFormat = null;
        }
        if (mediaFormat == null) {
            extractor.release();
            pipeIn = null;
            pipeOut = null;
            return;
        }
        sampleRate = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        channelCount = mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        durationUs = mediaFormat.getLong(MediaFormat.KEY_DURATION);//音频总时长
        mime = mediaFormat.getString(MediaFormat.KEY_MIME);
        try {
            //设置解码器类型
            codec = MediaCodec.createDecoderByType(mime);
        } catch (IOException e) {
            e.printStackTrace();
            // On failure codec stays null and the extractor is released, so the thread's
            // null-codec path finishes the run.
            extractor.release();
            return;
        }
        // 当MediaCodec被配置成解码器时，crypto和flags两个标识置为0
        codec.configure(mediaFormat, null, null, 0);
        // 调用start()以后，MediaCodec会被切换到Executing状态
        codec.start();
    }

    /**
     * Static entry point that DecodeThread uses to reach the private resample method.
     */
    public static byte[] resampleFor(MediaDecoder decoder, byte[] data) {
        return decoder.resample(data);
    }

    private void createPipe() {
        // The pipe holds 1764 bytes. A write blocks while the buffer is full, so decoding can run
        // only as far ahead of read() as this buffer allows.
        pipeIn = new PipedInputStream(1764);
        pipeOut = new PipedOutputStream();
        try {
            pipeIn.connect(pipeOut);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 音频重采样
     */
    private byte[] resample(byte[] sampleByte) {
        // Matching rates pass the same array through. For example, a 44100 Hz source returns its
        // input unchanged.
        if (sampleRate == OUTPUT_SAMPLE_RATE) {
            //采样率一样，不需要重采样
            return sampleByte;
        }
        byte[] resultByte = null;
        ByteArrayInputStream inputStream = new ByteArrayInputStream(sampleByte);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Resampler resampler = null;
        try {
            // Only getOutputSize is called after construction, so the bytes written to
            // byteArrayOutputStream during construction are taken as the result.
            resampler = new Resampler(inputStream, byteArrayOutputStream, sampleRate, OUTPUT_SAMPLE_RATE,
                    1, 1, channelCount, Integer.MAX_VALUE, 0.0, 0, true);
            Log.v(TAG, "size=" + resampler.getOutputSize());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the constructor threw, the original bytes are returned at the source sample rate.
        if (resampler != null) {
            resultByte = byteArrayOutputStream.toByteArray();
        } else {
            resultByte = sampleByte;
        }
        return resultByte;
    }

    /**
     * Reads up to 1764 bytes and discards them; PipedInputStream.read blocks until the decoder has
     * written something.
     */
    public void primeBuffer() {
        byte[] b = new byte[1764];
        read(b);
    }

    /**
     * 释放音频解码器
     */
    public void release() {
        // Closing the reader end makes the thread's next pipeOut.write throw IOException. The
        // thread's catch then ends its loop, and its finally releases the codec and extractor.
        if (null != pipeIn) {
            try {
                pipeIn.close();
                pipeOut.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            pipeIn = null;
            pipeOut = null;
        }
        this.callback = null;
        // The interrupt flag is tested only at the top of the decode loop, so the thread stops at
        // its next iteration or its next failed pipe write.
        decodeThread.interrupt();
    }

    public int getChannelCount() {
        return channelCount;
    }

    public DecodeCallback getCallback() {
        return callback;
    }

    public long getDuration() {
        return durationUs;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getState() {
        return state;
    }

    /**
     * True once openDecoder has created and started a codec.
     */
    public boolean isCodecReady() {
        return codec != null ? true : false;
    }

    /**
     * 启动
     */
    public void start() {
        // A no-op while a pipe exists, so repeated calls do not start a second thread; after
        // release() sets pipeIn to null it starts a fresh run.
        if (pipeIn == null) {
            //初始化管道输入输出流
            createPipe();
            //启动解码器
            openDecoder();
            //启动线程解码
            decodeThread = new DecodeThread();
            decodeThread.start();
            state = STATE_STARTED;
        }
    }

    /**
     * 读取pcm数据
     */
    public int read(byte[] b) {
        // Returns the count from PipedInputStream.read, which blocks until data arrives. Returns 0
        // when there is no pipe or the read fails.
        if (pipeIn != null) {
            try {
                return pipeIn.read(b);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    /**
     * 重启
     */
    public void restart() {
        // Saved because release() clears the callback field.
        DecodeCallback callback = this.callback;
        if (pipeIn != null) {
            release();
        }
        this.callback = callback;
        start();
    }

    public void setCallback(DecodeCallback callback) {
        this.callback = callback;
    }

    public void setState(int state) {
        this.state = state;
    }

    public interface DecodeCallback {
        void onDecodeFinished();
    }

    public class DecodeThread extends Thread {

        /**
         * Captured when the thread is constructed, which start() does after openDecoder. The
         * finally block therefore stops and releases the instances this run opened.
         */
        private final MediaCodec threadCodec = MediaDecoder.this.codec;
        private final MediaExtractor threadExtractor = MediaDecoder.this.extractor;

        @Override
        public void run() {
            super.run();
            //异步处理
            if (threadCodec == null) {
                //时间等待
                try {
                    // Null-codec path: the source could not be opened or has no audio track, so
                    // the thread waits, posts the finish callback and exits without decoding.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                //消息提交到主线程
                MediaDecoder.this.handler.post(new Runnable(){

                    @Override
                    public void run() {
                        if(MediaDecoder.this.callback != null){
                            MediaDecoder.this.callback.onDecodeFinished();
                        }
                    }
                });
                MediaDecoder.this.state = STATE_FINISHED;
                return;
            }

            //线程继续
            //    通过这个ByteBuffers获取API需要使用的输入输出buffer。
            //    可以简单的认为，每一个input buffer相当于缓存IBuffer的输入缓存区，output buffer相当于是OBuffer的输出缓存区。
            ByteBuffer[] codecInputBuffers = MediaDecoder.this.codec.getInputBuffers();
            //    获取output buffers
            ByteBuffer[] codecOutputBuffers = MediaDecoder.this.codec.getOutputBuffers();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            byte[] b=null;
            // The loop ends when the codec emits an end-of-stream output buffer or the thread is
            // interrupted.
            boolean sawInputEOS = false, sawOutputEOS = false;

            try {
                while(!sawOutputEOS && !this.isInterrupted()){
                    if(!sawInputEOS){
                        Log.v(TAG,"decode data");
                        //  -1 表示一直等待；0表示不需要等待 ，立马返回
                        int inputBufIndex = MediaDecoder.this.codec.dequeueInputBuffer(-1);
                        if(inputBufIndex>=0){
                            ByteBuffer dstBuf = codecInputBuffers[inputBufIndex];
                            // readSampleData returns a negative size once the extractor has no
                            // more samples, which triggers the end-of-stream input below.
                            int sampleSize = MediaDecoder.this.extractor.readSampleData(dstBuf, 0);
                            //  当数据源内容为空时，会进入到这里。
                            if(sampleSize < 0){
                                //输入结束，提交流结束标志
                                MediaDecoder.this.codec.queueInputBuffer(inputBufIndex,0,0,0L,
                                        MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                sawInputEOS = true;
                            }else{
                                //当前样本的显示时间
                                long presentationTimeUs = MediaDecoder.this.extractor.getSampleTime();
                                // Each sample is queued with the extractor's timestamp before
                                // advancing, so the next read gets the following sample.
                                MediaDecoder.this.codec.queueInputBuffer(inputBufIndex,0,sampleSize,presentationTimeUs,0);
                                //前进到下一个样本
                                MediaDecoder.this.extractor.advance();
                            }
                        }
                    }

                    //buff 队列中数据的下标
                    int outputBufferIndex = MediaDecoder.this.codec.dequeueOutputBuffer(info,-1);
                    // The dequeueOutputBuffer call above waits with no timeout (-1), so each
                    // iteration blocks until the codec produces an output buffer or a status code.
                    Log.v(TAG,"write decode data");
                    //    outputBufIndex的值就是buffer在队列中的index
                    if(outputBufferIndex>=0){
                        //    从队列中取出
                        if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                            // Simply ignore codec config buffers.
                            MediaDecoder.this.codec.releaseOutputBuffer(outputBufferIndex, false);
                            // continue skips the end-of-stream check below, so a codec config
                            // buffer can never end the loop.
                            continue;
                        }
                        // Empty buffers, such as an end-of-stream buffer with size 0, write
                        // nothing to the pipe.
                        if(info.size!=0){
                            ByteBuffer outBuf = codecOutputBuffers[outputBufferIndex];
                            // position and limit bound the copy to the valid region. For example,
                            // offset 0 and size 4096 copy exactly 4096 bytes into b.
                            outBuf.position(info.offset);
                            outBuf.limit(info.offset + info.size);
                            b = new byte[info.size];
                            outBuf.get(b);
                            Log.v(TAG,"decode data sample:"+sampleRate+" lenght:"+b.length);
                            //音频重采样处理
                            b = resampleFor(MediaDecoder.this,b);
                            Log.v(TAG,"resample data sample:"+OUTPUT_SAMPLE_RATE+" lenght:"+b.length);
                            // Blocks while the 1764-byte pipe is full. It throws once release()
                            // has closed the pipe.
                            MediaDecoder.this.pipeOut.write(b);
                            MediaDecoder.this.state = STATE_DATA_READY;

                        }
                        // The buffer goes back to the codec only after its bytes have been copied
                        // out.
                        MediaDecoder.this.codec.releaseOutputBuffer(outputBufferIndex,false);
                        if((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM)!=0){
                            sawOutputEOS = true;
                        }
                    }else if(outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED){
                        // Output indices refer to the new buffer array after this status, so the
                        // cached array must be replaced before further lookups.
                        codecOutputBuffers = MediaDecoder.this.codec.getOutputBuffers();
                    }else if(outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED){
                        // The new format is discarded, so sampleRate and channelCount keep the
                        // values read from the track.
                        MediaDecoder.this.codec.getOutputFormat();
                    }
                }
            }catch (Exception e){
                // Any exception, including a write to a closed pipe, ends decoding here, and the
                // finally block still runs.
                Log.v(TAG,"write decode data to pipe rise exception");
                e.printStackTrace();
            }finally {
                // The captured codec and extractor are released whether the loop ended normally or
                // by exception.
                threadCodec.stop();//    使用完毕后，需要停止硬件服务
                threadCodec.release();//    释放硬件资源
                threadExtractor.release();//    释放中介资源
            }
            // new Handler() bound to the constructing thread's Looper, so onDecodeFinished runs on
            // that thread, and it is skipped if release() has already cleared the callback.
            MediaDecoder.this.handler.post(new Runnable(){

                @Override
                public void run() {
                    if(MediaDecoder.this.callback != null){
                        MediaDecoder.this.callback.onDecodeFinished();
                    }
                }
            });
            // Set on the decode thread after the post, so a reader may see FINISHED before the
            // callback has run.
            MediaDecoder.this.state = STATE_FINISHED;
        }
    }
}
