/*
 * Translates a CurrentStatus from an EPG download into a numeric completion code for the parser's
 * OnCompleteListener, run as a coroutine body. invoke clones the job through create with the same
 * parser and status bound to the builder's continuation, then invokeSuspend switches on the
 * status. Each handled status first marks the parser's EPG service as no longer running and then,
 * only if a listener is set, passes its code; statuses not listed do neither.
 */
package app.playlist;

import com.dorvobex.purplesdk.sdkparse.CurrentStatus;
import com.dorvobex.purplesdk.sdkparse.OnCompleteListener;
import com.dorvobex.purplesdk.sdkparse.PSEpgDownloaderParser;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ReportEpgStatusJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction; create copies it unchanged into each new instance.
     */
    public final CurrentStatus status;
    /**
     * The parser whose running flag is cleared and whose listener is notified.
     */
    public final PSEpgDownloaderParser this$0;

    /** Without a continuation, for Kotlin callers (PlaylistManager's jobs launch it on the main thread). */
    public ReportEpgStatusJob(PSEpgDownloaderParser parser, CurrentStatus currentStatus) {
        this(parser, currentStatus, null);
    }

    public ReportEpgStatusJob(PSEpgDownloaderParser parser, CurrentStatus currentStatus, Continuation continuation) {
        super(2, continuation);
        this.status = currentStatus;
        this.this$0 = parser;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReportEpgStatusJob(this.this$0, this.status, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ReportEpgStatusJob) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Codes by status: COMPLETED 3, FAILED 9, EXCEPTION 16, IO_EXCEPTION 17,
        // XML_PULL_PARSER_EXCEPTION 18, FAILED_DATES_EMPTY 19, FAILED_PARSING_EXCEPTION 20,
        // FAILED_STATUS_CODE 21, FAILED_RESPONSE_NULL 22, FAILED_URL_EMPTY 23. A null status makes
        // the switch throw NullPointerException.
        switch (this.status) {
            case COMPLETED: {
                // The flag is cleared before the listener runs, so a listener that checks it or
                // starts another download sees the service as stopped.
                this.this$0.setEpgServiceRunning(false);
                // The listener is read once into a local so the null check and the call use the
                // same reference; with no listener the flag is still cleared.
                OnCompleteListener onCompleteListener = this.this$0.onCompleteListener;
                if (onCompleteListener != null) {
                    onCompleteListener.onComplete(3);
                }
                break;
            }
            case FAILED: {
                this.this$0.setEpgServiceRunning(false);
                OnCompleteListener onCompleteListener2 = this.this$0.onCompleteListener;
                if (onCompleteListener2 != null) {
                    onCompleteListener2.onComplete(9);
                }
                break;
            }
            case EXCEPTION: {
                this.this$0.setEpgServiceRunning(false);
                OnCompleteListener onCompleteListener3 = this.this$0.onCompleteListener;
                if (onCompleteListener3 != null) {
                    onCompleteListener3.onComplete(16);
                }
                break;
            }
            // For example an IO_EXCEPTION status clears the flag and then reports 17.
            case IO_EXCEPTION: {
                this.this$0.setEpgServiceRunning(false);
                OnCompleteListener onCompleteListener4 = this.this$0.onCompleteListener;
                if (onCompleteListener4 != null) {
                    onCompleteListener4.onComplete(17);
                }
                break;
            }
            case XML_PULL_PARSER_EXCEPTION: {
                this.this$0.setEpgServiceRunning(false);
                OnCompleteListener onCompleteListener5 = this.this$0.onCompleteListener;
                if (onCompleteListener5 != null) {
                    onCompleteListener5.onComplete(18);
                }
                break;
            }
            case FAILED_DATES_EMPTY: {
                this.this$0.setEpgServiceRunning(false);
                OnCompleteListener onCompleteListener6 = this.this$0.onCompleteListener;
                if (onCompleteListener6 != null) {
                    onCompleteListener6.onComplete(19);
                }
                break;
            }
            case FAILED_PARSING_EXCEPTION: {
                this.this$0.setEpgServiceRunning(false);
                OnCompleteListener onCompleteListener7 = this.this$0.onCompleteListener;
                if (onCompleteListener7 != null) {
                    onCompleteListener7.onComplete(20);
                }
                break;
            }
            case FAILED_STATUS_CODE: {
                this.this$0.setEpgServiceRunning(false);
                OnCompleteListener onCompleteListener8 = this.this$0.onCompleteListener;
                if (onCompleteListener8 != null) {
                    onCompleteListener8.onComplete(21);
                }
                break;
            }
            case FAILED_RESPONSE_NULL: {
                this.this$0.setEpgServiceRunning(false);
                OnCompleteListener onCompleteListener9 = this.this$0.onCompleteListener;
                if (onCompleteListener9 != null) {
                    onCompleteListener9.onComplete(22);
                }
                break;
            }
            case FAILED_URL_EMPTY: {
                this.this$0.setEpgServiceRunning(false);
                OnCompleteListener onCompleteListener10 = this.this$0.onCompleteListener;
                if (onCompleteListener10 != null) {
                    onCompleteListener10.onComplete(23);
                }
                break;
            }
            // Any other status leaves the running flag as it was and sends no code.
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
