/*
 * Stack of BrowserViews with push, pop and an emptiness check. closeAll destroys every stacked
 * view from bottom to top, then empties the stack.
 */
package app.browser;

import java.util.Stack;

public class ViewStack {
    private Stack<BrowserView> stack = new Stack<BrowserView>();

    /**
     * Throws EmptyStackException on an empty stack, so check isEmpty first.
     */
    public BrowserView pop() {
        return stack.pop();
    }

    public void push(BrowserView view) {
        stack.push(view);
    }

    public boolean isEmpty() {
        return stack.isEmpty();
    }

    public void closeAll() {
        if (isEmpty()) {
            return;
        }

        for (BrowserView view : stack) {
            view.destroy();
        }

        stack.clear();
    }
}
