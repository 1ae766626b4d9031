/*
 * Runs a command through a new sh process and returns what it writes to standard output, and reads
 * Android system properties by reflection. One shared instance is created by the holder class the
 * first time getInstance is called. runShell writes a stderr redirect and the command to the
 * shell's input, closes that input, reads all output, then waits for the shell and destroys it.
 */
package app.util3;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * 执行shell 命令
 */
public class ShellExecutor {
	
    public static class InstanceHolder {
        private final static ShellExecutor instance = new ShellExecutor();

        private InstanceHolder() {}

        public static ShellExecutor getInstance(){
            return instance;
        }
    }
    
    public static final ShellExecutor getInstance(){
        return InstanceHolder.getInstance();
    }
    
    private ShellExecutor() {}
	
	/**
	 * 执行shell 命令
	 * 
	 * @param command
	 *            命令
	 * @return 命令输出，失败时为 null
	 */
	public String runShell(String command) {
        BufferedOutputStream bufferedOutputStream = null;
        BufferedInputStream bufferedInputStream = null;
        String message = null;
        Process process = null;
	    try {
	      process = Runtime.getRuntime().exec("sh");
	      bufferedOutputStream = new BufferedOutputStream(process.getOutputStream());
          bufferedInputStream = new BufferedInputStream(process.getInputStream());
	      // Standard error is never read, so the shell sends it to /dev/null and cannot fill its pipe.
	      bufferedOutputStream.write("exec 2>/dev/null\n".getBytes());
	      bufferedOutputStream.write(command.getBytes());
	      bufferedOutputStream.write('\n');
	      bufferedOutputStream.flush();
	      // Closing the input sends end of file, so sh exits after the command and the read below
	      // reaches its end.
	      bufferedOutputStream.close();
	   	  // Output is read to its end before waiting, so the shell never blocks on a full pipe.
	   	  message = readStream(bufferedInputStream);
	      process.waitFor();
	    } catch (Exception e) {
	      // 失败时返回 null
	    } finally {
	      // These closes cover the case where an exception left a stream open.
	      if (bufferedOutputStream != null) {
	        try {
	          bufferedOutputStream.close();
	        } catch (IOException e) {
	          e.printStackTrace();
	        }
	      }
	      if (bufferedInputStream != null) {
	        try {
	          bufferedInputStream.close();
	        } catch (IOException e) {
	          e.printStackTrace();
	        }
	      }
	      // Destroying the process also ends the shell when waitFor was interrupted or an earlier
	      // step threw.
	      if (process != null) {
	        process.destroy();
	      }
	    }
	    return message;
	}
	
	/**
	 * Reads 512-byte chunks until read returns -1 and decodes each chunk with the default charset;
	 * if a read fails, the text gathered so far is returned.
	 */
	private static String readStream(BufferedInputStream is){
        if(is == null){
            return "";
        }
        byte[] bytes = new byte[512];
        int len = 0;
        StringBuilder sb = new StringBuilder();
        try {
            do{
                len = is.read(bytes);
                if(len > 0){
                    sb.append(new String(bytes,0 ,len));
                }
                
            }while (len != -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
	/**
	 * Calls android.os.SystemProperties.get(String) through reflection; any Throwable, such as the
	 * class being absent off Android, gives null.
	 */
	public String getSystemProperty(String key){
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value != null ? (String)value : null;
        }catch(Throwable t){
            // 无法读取时返回 null
        }
        return null;
    }
}
