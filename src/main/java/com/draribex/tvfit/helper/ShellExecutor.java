/*
 * Runs shell commands through an interactive sh or su process and returns its exit code, with
 * output if requested. Both runCommand overloads call runCommandChecked. It writes each command as
 * a line, ends with exit, optionally collects the output, waits for the process and then destroys
 * it.
 */
package com.draribex.tvfit.helper;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ShellExecutor {

    public static ShellResult runCommand(String command, boolean sudo, boolean isReturnStr) {
        return runCommandChecked(new String[]{command}, sudo, isReturnStr);
    }

    /**
     * The array form always collects output.
     */
    public static ShellResult runCommand(String[] commands, boolean sudo) {
        return runCommandChecked(commands, sudo, true);
    }

    public static ShellResult runCommandChecked(String[] commands, boolean sudo, boolean isReturnStr) {
        // An empty request returns code -1 with no output and starts no process.
        if (commands == null || commands.length == 0) {
            return new ShellResult(-1, null, null);
        }
        int result = -1;
        DataOutputStream dos = null;
        BufferedReader successResult = null;
        BufferedReader errorResult = null;
        Process process = null;
        StringBuilder successMsg = null;
        StringBuilder errorMsg = null;
        try {
            // With sudo the commands run under su, which needs root access on the device;
            // otherwise sh runs them with the app's own rights.
            process = Runtime.getRuntime().exec(sudo ? "su" : "sh");
            dos = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                // Null entries are skipped; each command is written in the platform default
                // charset, followed by a newline.
                if (command == null) continue;
                dos.write(command.getBytes());
                dos.writeBytes("\n");
                dos.flush();
            }
            // The final exit makes the shell end after the last command, so waitFor can return.
            dos.writeBytes("exit\n");
            dos.flush();

            // The output is read before waiting: a shell whose output fills the pipe waits until
            // it is read, and would never exit.
            if (isReturnStr) {
                successMsg = new StringBuilder();
                errorMsg = new StringBuilder();

                successResult = new BufferedReader(new InputStreamReader(process.getInputStream()));
                errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                String s;
                // readLine drops line breaks, so output lines "a" and "b" come back as "ab".
                // Standard output is read to its end before standard error is read.
                while ((s = successResult.readLine()) != null) {
                    successMsg.append(s);
                }
                while ((s = errorResult.readLine()) != null) {
                    errorMsg.append(s);
                }
            }
            // If anything above throws, result stays -1 and any text collected so far is still
            // returned.
            result = process.waitFor();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (dos != null) {
                    dos.close();
                }
                if (successResult != null) {
                    successResult.close();
                }
                if (errorResult != null) {
                    errorResult.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (process != null) {
                process.destroy();
            }
        }
        return new ShellResult(result,
                successMsg == null ? null : successMsg.toString(),
                errorMsg == null ? null : errorMsg.toString());
    }


}
