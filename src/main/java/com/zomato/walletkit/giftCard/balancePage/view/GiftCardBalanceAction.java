/*
 * Packs five unrelated actions into one Function0, chosen by caseId, with two untyped arguments
 * whose types depend on that id. Case 0 appends the first transaction category's items, or an
 * empty-state snippet, to the gift card balance fragment's adapter and returns Unit. Cases 1 to 3
 * and the default build view models: a CreditLineViewModel from a repository and the sign-up
 * activity's resources, and VerificationViewModelImpl for the VPA, bank transfer and UPI
 * activities from each activity's repository, an init model and application resources. Passing
 * arguments in another order fails with ClassCastException when invoked.
 */
package com.zomato.walletkit.giftCard.balancePage.view;

import com.zomato.ui.atomiclib.utils.CommonUtilsKt;
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter;
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData;
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData;
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData;
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3Data;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import payments.zomato.paymentkit.creditlinewallet.repository.CreditLineWalletRepository;
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity;
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineViewModel;
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity;
import payments.zomato.paymentkit.verification.data.BankVerificationIM;
import payments.zomato.paymentkit.verification.data.InitModel;
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity;
import payments.zomato.paymentkit.verification.view.UPIVerificationActivity;
import payments.zomato.paymentkit.verification.viewmodel.VerificationViewModelImpl;

public final class GiftCardBalanceAction implements Function0 {
    public final int caseId;
    /**
     * TransactionTabsData, a repository or a verification activity, depending on caseId.
     */
    public final Object firstArg;
    /**
     * The balance fragment, the sign-up activity or an init model, depending on caseId.
     */
    public final Object secondArg;

    public GiftCardBalanceAction(int caseId, Object firstArg, Object secondArg) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                TransactionTabsData transactionTabsData = (TransactionTabsData) this.firstArg;
                // The category read here may be null; the check below sends that case, like a null
                // transaction list, to the empty state.
                TransactionCategoryData transactionCategoryData = CommonUtilsKt.getListItemOrNull(0, transactionTabsData.getTransactionCategoriesData());
                GiftCardBalanceFragment giftCardBalanceFragment = (GiftCardBalanceFragment) this.secondArg;
                List<TransactionItemData> transactionsList;
                if (transactionCategoryData != null && (transactionsList = transactionCategoryData.getTransactionsList()) != null) {
                    HelperAdapter helperAdapter = giftCardBalanceFragment.getAdapter();
                    if (helperAdapter != null) {
                        // Inserting at items.size() appends: with 3 rows and 5 transactions the
                        // new rows take positions 3 to 7.
                        helperAdapter.insertAll(helperAdapter.items.size(), transactionsList);
                    }
                } else {
                    // No transactions in the first category: show the empty state instead.
                    HelperAdapter helperAdapter2 = giftCardBalanceFragment.getAdapter();
                    if (helperAdapter2 != null) {
                        ViewPagerSnippetType3Data createEmptyStateSnippet = GiftCardBalanceFragment.Companion.createEmptyStateSnippet(transactionTabsData.getTabsEmptyStateData());
                        helperAdapter2.insert(helperAdapter2.items.size(), createEmptyStateSnippet);
                    }
                }
                // Unit is returned even when the adapter was null and nothing was added.
                return Unit.INSTANCE;
            case 1:
                return new CreditLineViewModel((CreditLineWalletRepository) this.firstArg, ((CreditLineWalletSignUpActivity) this.secondArg).getResources());
            case 2:
                InitModel initModel = (InitModel) this.secondArg;
                VPAVerificationActivity vpaActivity = (VPAVerificationActivity) this.firstArg;
                // Resources come from the application, not from the activity itself.
                return new VerificationViewModelImpl(vpaActivity.getRepository(), initModel, vpaActivity.getApplication().getResources());
            case 3:
                BankVerificationIM bankVerificationIM = (BankVerificationIM) this.secondArg;
                BankTransferVerificationActivity bankActivity = (BankTransferVerificationActivity) this.firstArg;
                return new VerificationViewModelImpl(bankActivity.getRepository(), bankVerificationIM, bankActivity.getApplication().getResources());
            // Every id other than 0 to 3 builds the UPI verification view model.
            default:
                InitModel initModel2 = (InitModel) this.secondArg;
                UPIVerificationActivity upiActivity = (UPIVerificationActivity) this.firstArg;
                return new VerificationViewModelImpl(upiActivity.getRepository(), initModel2, upiActivity.getApplication().getResources());
        }
    }
}
