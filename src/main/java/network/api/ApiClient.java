/*
 * Abstract network client with four operations: a general request described by a NetworkRequest, a
 * request looked up by name, and two file uploads. Each operation takes a Completion as its final
 * argument and returns Object.
 */
package network.api;

import kotlin.jvm.functions.Function2;

import types.BodyType;

import async.Completion;

public abstract class ApiClient {
    public abstract Object performRequest(BodyType typeInfo, NetworkRequest request, Completion continuation);

    public abstract Object requestByName(String name, Completion continuation);

    public abstract Object uploadFile(BodyType typeInfo, byte[] bytes, String fieldName, String fileName, String contentType, String endpoint, Completion continuation);

    /**
     * Takes the same arguments as uploadFile plus an onProgress callback that receives two
     * arguments.
     */
    public abstract Object uploadFileWithProgress(BodyType typeInfo, byte[] bytes, String fieldName, String fileName, String contentType, String endpoint, Function2 onProgress, Completion continuation);
}
