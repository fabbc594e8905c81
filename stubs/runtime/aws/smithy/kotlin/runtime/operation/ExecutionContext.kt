// Stand-in for the runtime package the project's files import; written from this project's
// callers, with only the members they use.
package aws.smithy.kotlin.runtime.operation

/**
 * The state of one operation call, made fresh for each call.
 */
public class ExecutionContext
