/*
 * Call obtain to get an instance, read through it, check getException, and then call release to
 * return it to the static pool. close closes the wrapped stream but does not pool the instance.
 * After release the wrapped stream is null, so any use before the next obtain throws
 * NullPointerException.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;
import com.bumptech.glide.util.Util;

/**
 * An input stream wrapper that delegates to the wrapped stream, remembers the last IOException thrown
 * while reading or skipping, and is pooled so instances can be reused.
 */
public final class PoolableInputStream extends InputStream
{

    /**
     * Shared by every instance. poll and offer run only while holding it as a lock.
     */
    @GuardedBy("POOL")
    public static final Queue<PoolableInputStream> POOL = Util.createQueue(0);
    public InputStream inputStream;
    /**
     * Holds the most recent IOException from read or skip; available, mark, reset and close never
     * set it.
     */
    public IOException exception;

    @NonNull
    public static PoolableInputStream obtain(@NonNull InputStream inputStream)
    {
        PoolableInputStream inputStream1;
        synchronized (POOL)
        {
            // Only the queue access is locked. Once polled, the instance belongs to this caller
            // alone, so attaching the stream needs no lock.
            inputStream1 = POOL.poll();
        }
        if (inputStream1 == null)
            inputStream1 = new PoolableInputStream();
        inputStream1.setInputStream(inputStream);
        return inputStream1;
    }

    @Nullable
    public IOException getException()
    {
        return exception;
    }

    @Override
    public int available() throws IOException
    {
        return inputStream.available();
    }

    @Override
    public void close() throws IOException
    {
        inputStream.close();
    }

    public void release()
    {
        // Clearing both fields keeps a reused instance from reporting a stale exception and stops
        // the pool from keeping the old stream reachable. The stream itself is not closed here.
        this.exception = null;
        this.inputStream = null;
        synchronized (POOL)
        {
            POOL.offer(this);
        }
    }

    public void setInputStream(@NonNull InputStream inputStream)
    {
        this.inputStream = inputStream;
    }

    @Override
    public void mark(int readLimit)
    {
        inputStream.mark(readLimit);
    }

    @Override
    public boolean markSupported()
    {
        return inputStream.markSupported();
    }

    @Override
    public int read() throws IOException
    {
        try
        {
            return inputStream.read();
        } catch (IOException e)
        {
            // Recorded before rethrowing, so getException still reports the failure even if an
            // intermediate reader caught it.
            exception = e;
            throw e;
        }
    }

    @Override
    public synchronized void reset() throws IOException
    {
        inputStream.reset();
    }

    @Override
    public long skip(long n) throws IOException
    {
        try
        {
            return inputStream.skip(n);
        } catch (IOException e)
        {
            exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException
    {
        try
        {
            return inputStream.read(buffer);
        } catch (IOException e)
        {
            exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException
    {

        try
        {
            return inputStream.read(buffer, byteOffset, byteCount);
        } catch (IOException e)
        {
            exception = e;
            throw e;
        }
    }

}
