package com.draribex.tvfit.helper;

/**
 * Exit code and output of a ShellExecutor run; result is -1 when the shell could not run.
 */
public class ShellResult {
    public int result;
    /**
     * Standard output; ApkInstaller looks for "Success" in it and accepts null.
     */
    public String successMsg;
    public String errorMsg;

    public ShellResult(int result, String successMsg, String errorMsg) {
        this.result = result;
        this.successMsg = successMsg;
        this.errorMsg = errorMsg;
    }
}
