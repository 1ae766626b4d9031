/*
 * A ByteArrayOutputStream whose internal buffer and byte count can be read directly, without the
 * copy that toByteArray makes.
 */
package app.util4;

import java.io.ByteArrayOutputStream;

public class ExposedByteStream extends ByteArrayOutputStream{
    public ExposedByteStream(){
    }
    public ExposedByteStream(int in){
        super(in);
    }
    public int getCount(){
        return count;
    }
    public byte[] getBuffer(){
        return buf;
    }
}
