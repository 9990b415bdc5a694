/*
 * Creates WorkManager workers for Hilt's assisted-factory interface and picks the worker by the
 * index it was given: 0 yields FlushErrorReportsWorker, and any other value yields
 * SyncVeltaNexWorker. Each create call fetches the worker's dependencies from the component of the
 * stored BindingProvider, so every worker gets whatever those providers return at that moment.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.error.ErrorMapper;
import app.location.ErrorReportQueue;
import app.session.BagEventRepository;

import com.gallatro.mobile.work.FlushErrorReportsWorker;
import com.gallatro.mobile.work.SyncVeltaNexWorker;

public final class AppWorkerFactory implements androidx.hilt.work.WorkerAssistedFactory {
    public final int caseIndex;
    public final BindingProvider injector;

    public AppWorkerFactory(BindingProvider provider, int index) {
        this.caseIndex = index;
        this.injector = provider;
    }

    @Override
    public final ListenableWorker create(Context context, WorkerParameters params) {
        BindingProvider provider = this.injector;
        switch (this.caseIndex) {
            case 0:
                return new FlushErrorReportsWorker(context, params, (ErrorReportQueue) provider.component.errorReportRepositoryProvider.get());
            // ApplicationComponent builds this factory with index 1, through BindingProvider case
            // 9, and that index ends up in this branch.
            default:
                ApplicationComponent applicationComponent = provider.component;
                return new SyncVeltaNexWorker(context, params, (BagEventRepository) applicationComponent.bagEventRepository.get(), (ErrorMapper) applicationComponent.mapper.get(), (ErrorReportQueue) applicationComponent.errorReportRepositoryProvider.get());
        }
    }
}
