/*
 * Runs one of three jobs, picked by kind, with owner, target and argument cast to the types that
 * branch expects. Kind 0 waits on a ResultFuture, stores a non-null result in the WorkerWrapper
 * and then finishes it. Kind 1 adds a work spec with constraints to a ForegroundDispatcher's
 * tracked set. Any other kind waits on a latch, connects a ClientTransport's socket, optionally
 * over TLS, and stores the connection attributes. A mismatched field type surfaces only as a
 * ClassCastException inside run().
 */
package app.work.internal;

import androidx.work.impl.WorkDatabase;

import channelz.SecurityInfo;

import com.google.common.base.Preconditions;

import foreground.ForegroundDispatcher;

import futures.ResultFuture;

import http2.FrameReader;

import io.grpc.SecurityLevel;
import io.grpc.StatusException;
import io.grpc.okhttp.internal.framed.ErrorCode;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import model.WorkSpec;

import okio.BufferedSource;
import okio.Okio;

import rpc.AttributeSetBuilder;
import rpc.BootstrapTask;
import rpc.DownloadResult;
import rpc.SelectableItem;

import rpcutil.SecurityAttributes;
import rpcutil.TrashRestoreTask;

import transport.AsyncSink;
import transport.CallbackRunnable;
import transport.ClientTransport;
import transport.EmptySource;
import transport.FrameHandler;

/**
 * Runs one of several small background tasks, chosen by {@link #kind}.
 */
public final class WorkerTask implements Runnable {
    /**
     * Values 0 and 1 pick their own cases, and any other value picks the socket-connect branch.
     */
    public final int kind;
    public final Object argument;
    public final Object owner;
    public final Object target;

    public WorkerTask(Object owner, int kind, Object target, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Collects the worker's result and finishes the wrapper.
                WorkerWrapper workerWrapper = (WorkerWrapper) this.owner;
                String str = (String) this.argument;
                try {
                    try {
                        // get() blocks until the future completes. It rethrows a worker failure as
                        // an ExecutionException, which is handled below.
                        androidx.work.p_2 result = (androidx.work.p_2) ((ResultFuture) this.target).get();
                        // A null result leaves owner.result as it was set before, for example by
                        // WorkerWrapperBuilder.build(). Only a non-null result replaces it.
                        if (result == null) {
                            androidx.work.q_2.c().b(WorkerWrapper.TAG, String.format("%s returned a null result. Treating it as a failure.", ((WorkerWrapper) this.owner).workSpec.workerClassName));
                        } else {
                            androidx.work.q_2.c().a(WorkerWrapper.TAG, String.format("%s returned a %s result.", ((WorkerWrapper) this.owner).workSpec.workerClassName, result));
                            ((WorkerWrapper) this.owner).result = result;
                        }
                    } catch (InterruptedException | ExecutionException e) {
                        androidx.work.q_2.c().b(WorkerWrapper.TAG, String.format("%s failed because it threw an exception/error", str), e);
                    } catch (CancellationException e) {
                        androidx.work.q_2.c().d(WorkerWrapper.TAG, String.format("%s was cancelled", str), e);
                    }
                    // onWorkFinished runs once on every path. It runs here after a normal or
                    // handled outcome, and in the outer catch for any other throwable, which is
                    // then rethrown.
                    workerWrapper.onWorkFinished();
                    return;
                } catch (Throwable th2) {
                    workerWrapper.onWorkFinished();
                    throw th2;
                }
            case 1:
                // Starts tracking the work spec if it has constraints.
                WorkSpec workSpec = ((WorkDatabase) this.target).v().getWorkSpec((String) this.argument);
                if (workSpec != null && workSpec.hasConstraints()) {
                    // The dispatcher's lock keeps the id map, the tracked list and the tracker in
                    // step. replace receives the whole tracked list, so after this call the
                    // tracker holds every tracked spec, not just the new one.
                    synchronized (((ForegroundDispatcher) this.owner).lock) {
                        ((ForegroundDispatcher) this.owner).workSpecsById.put((String) this.argument, workSpec);
                        ((ForegroundDispatcher) this.owner).trackedWorkSpecs.add(workSpec);
                        ForegroundDispatcher dispatcher = (ForegroundDispatcher) this.owner;
                        dispatcher.constraintsTracker.replace(dispatcher.trackedWorkSpecs);
                    }
                    return;
                }
                return;
            default:
                // Opens the transport's socket, upgrading to TLS when configured.
                try {
                    ((CountDownLatch) this.target).await();
                } catch (InterruptedException unused) {
                    // An interrupt ends the wait early. The flag is set again for later code to
                    // see, and the connect still goes ahead.
                    Thread.currentThread().interrupt();
                }
                // This is a placeholder, so the finally block can build a FrameHandler even when
                // connecting fails before any socket exists.
                BufferedSource source = Okio.buffer(new EmptySource());
                ClientTransport transport = (ClientTransport) this.owner;
                Socket socket;
                SSLSession sslSession;
                try {
                    // With no proxy, the socket connects straight to the transport's address.
                    // Otherwise createHttpProxySocket builds it from the target address, the proxy
                    // address and the credentials.
                    if (transport.proxiedAddress == null) {
                        socket = transport.socketFactory.createSocket(transport.address.getAddress(), transport.address.getPort());
                    } else {
                        // Any other SocketAddress type becomes a StatusException, which the catch
                        // below passes to startGoAway.
                        if (!(transport.proxiedAddress.getProxyAddress() instanceof InetSocketAddress)) {
                            throw new StatusException(SelectableItem.INTERNAL.withDescription("Unsupported SocketAddress implementation "
                                    + String.valueOf(transport.proxiedAddress.getProxyAddress().getClass())));
                        }
                        socket = ClientTransport.createHttpProxySocket(transport, transport.proxiedAddress.getTargetAddress(),
                                (InetSocketAddress) transport.proxiedAddress.getProxyAddress(),
                                transport.proxiedAddress.getUsername(), transport.proxiedAddress.getPassword());
                    }
                    if (transport.sslSocketFactory != null) {
                        SSLSocketFactory factory = transport.sslSocketFactory;
                        HostnameVerifier verifier = transport.hostnameVerifier;
                        String authority = transport.authority;
                        URI uri = TrashRestoreTask.toUri(authority);
                        // The TLS host is the parsed URI's host, or the raw authority string when
                        // the URI has none. From here on, socket refers to the TLS socket instead
                        // of the plain one.
                        SSLSocket sslSocket = CallbackRunnable.upgrade(factory, verifier, socket,
                                uri.getHost() != null ? uri.getHost() : authority, transport.tlsPort(),
                                transport.connectionSpec);
                        socket = sslSocket;
                        sslSession = sslSocket.getSession();
                    } else {
                        sslSession = null;
                    }
                    // Disables Nagle's algorithm so that small writes go out without delay.
                    socket.setTcpNoDelay(true);
                    // Reads and writes now both go over this socket, and its sink is handed to the
                    // AsyncSink.
                    source = Okio.buffer(Okio.source(socket));
                    ((AsyncSink) this.argument).becomeConnected(Okio.sink(socket), socket);
                    AttributeSetBuilder builder = new AttributeSetBuilder(transport.attributes);
                    builder.set(DownloadResult.REMOTE_ADDRESS, socket.getRemoteSocketAddress());
                    builder.set(DownloadResult.LOCAL_ADDRESS, socket.getLocalSocketAddress());
                    builder.set(DownloadResult.SSL_SESSION, sslSession);
                    // The security level is NONE when sslSession is null and PRIVACY_AND_INTEGRITY
                    // when TLS is in use.
                    builder.set(SecurityAttributes.SECURITY_LEVEL,
                            sslSession == null ? SecurityLevel.NONE : SecurityLevel.PRIVACY_AND_INTEGRITY);
                    transport.attributes = builder.build();
                } catch (StatusException e) {
                    ErrorCode errorCode = ErrorCode.INTERNAL_ERROR;
                    SelectableItem status = e.getStatus();
                    Map map = ClientTransport.ERROR_CODE_TO_STATUS;
                    transport.startGoAway(0, errorCode, status);
                    return;
                } catch (Exception e) {
                    transport.onException(e);
                    return;
                } finally {
                    // This runs on every path, so frameHandler is always set. It reads from the
                    // socket after a success or a late failure, and from the empty source after an
                    // early one.
                    transport.frameHandler = new FrameHandler(transport, new FrameReader(source));
                }
                synchronized (transport.lock) {
                    Preconditions.checkNotNull(socket, "socket");
                    if (sslSession != null) {
                        new SecurityInfo(new BootstrapTask(sslSession));
                    }
                    return;
                }
        }
    }
}
