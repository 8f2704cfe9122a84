package com.melmero.shopping.domain.usecase;

public final class PurchaseListUsecase {
}
