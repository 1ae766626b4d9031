/*
 * Starts sh, or su for root, writes the command and an exit line to its standard input, then reads
 * standard output to the end before waiting for the exit code. Closing the input lets the shell
 * finish, and draining the output before waitFor keeps a full pipe from stalling it. An I/O
 * failure or an interrupt gives exit code -1 with null output.
 */
package app.util3;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Runs one shell command, as root when asked ("su"), and returns its exit code and trimmed
 * standard output; a command that can't be started gives exit code -1.
 */
public class ShellUtils {

    public static class CommandResult {
        public final int exitCode;
        public final String output;

        public CommandResult(int exitCode, String output) {
            this.exitCode = exitCode;
            this.output = output;
        }
    }

    public static CommandResult execCommand(String command, boolean isRoot) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            try (DataOutputStream os = new DataOutputStream(process.getOutputStream())) {
                // getBytes uses the default charset; the trailing exit makes the shell stop after
                // the command.
                os.write(command.getBytes());
                os.writeBytes("\nexit\n");
                os.flush();
            }
            StringBuilder out = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (out.length() > 0) {
                        out.append('\n');
                    }
                    out.append(line);
                }
            }
            int code = process.waitFor();
            return new CommandResult(code, out.toString().trim());
        } catch (IOException e) {
            return new CommandResult(-1, null);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see it.
            Thread.currentThread().interrupt();
            return new CommandResult(-1, null);
        } finally {
            if (process != null) {
                // Runs on every path, so the process is released after success and failure alike.
                process.destroy();
            }
        }
    }
}
