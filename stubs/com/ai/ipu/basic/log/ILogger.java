// Stand-in for the framework's logger interface: only the member this library calls.
package com.ai.ipu.basic.log;

public interface ILogger {

    void error(String message, Throwable throwable);

}
