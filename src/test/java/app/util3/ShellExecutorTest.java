package app.util3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A shell command run by ShellExecutor gives back its standard output. */
public class ShellExecutorTest {

    @Test(timeout = 20000)
    public void aCommandWithLongOutputOnBothStreamsReturnsItsOutput() {
        StringBuilder expected = new StringBuilder();
        for (int i = 1; i <= 20000; i++) {
            expected.append(i).append('\n');
        }

        String out = ShellExecutor.getInstance().runShell("seq 1 20000 >&2; seq 1 20000");

        assertEquals(expected.toString(), out);
    }
}
