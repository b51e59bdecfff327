package app.diskcache

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * FaultHidingSink는 ForwardingSink 클래스를 확장합니다.
 *
 * 이 클래스는 IOException이 발생한 경우 hasFailed 플래그를 설정하고, onFailure 콜백을 호출합니다.
 * 이후의 쓰기 작업은 데이터를 무시하고 IOException을 발생시키지 않습니다.
 *
 * @property onFailure IOException이 발생했을 때 호출될 콜백 함수입니다.
 * @constructor delegate Sink 객체와 IOException이 발생했을 때 호출될 콜백 함수를 받습니다.
 */
internal class FaultHidingSink(
    delegate: Sink,
    private val onFailure: (IOException) -> Unit
) : ForwardingSink(delegate) {
    /**
     * Never reset once set. Failures in close and flush set it as well, so later writes are
     * dropped.
     */
    private var hasFailed = false

    /**
     * 이 메서드는 ForwardingSink의 close() 메서드를 오버라이드합니다.
     *
     * IOException이 발생한 경우 hasFailed 플래그를 설정하고, onFailure 콜백을 호출합니다.
     */
    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            hasFailed = true
            // The IOException is handed to onFailure and not rethrown, so callers of this sink
            // never see it.
            onFailure(e)
        }
    }

    /**
     * 이 메서드는 ForwardingSink의 flush() 메서드를 오버라이드합니다.
     *
     * IOException이 발생한 경우 hasFailed 플래그를 설정하고, onFailure 콜백을 호출합니다.
     */
    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            hasFailed = true
            onFailure(e)
        }
    }

    /**
     * 이 메서드는 ForwardingSink의 write() 메서드를 오버라이드합니다.
     *
     * hasFailed 플래그가 설정되어 있으면 데이터를 무시합니다.
     * IOException이 발생한 경우 hasFailed 플래그를 설정하고, onFailure 콜백을 호출합니다.
     *
     * @param source 쓰기 작업에 사용될 Buffer 객체입니다.
     * @param byteCount 쓰기 작업에 사용될 데이터의 크기입니다.
     */
    override fun write(source: Buffer, byteCount: Long) {
        // After a failure, later writes still consume byteCount from source, so the caller's
        // buffer drains as if written, but nothing reaches the delegate.
        if (hasFailed) {
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasFailed = true
            onFailure(e)
        }
    }
}
