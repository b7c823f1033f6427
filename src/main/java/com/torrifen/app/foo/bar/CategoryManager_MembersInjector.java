/*
 * Injects the category service into a CategoryManager: each injectMembers call replaces the field
 * with the provider's current instance. The factory method create and the constructor are
 * equivalent.
 */
package com.torrifen.app.foo.bar;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CategoryManager's category service.
 */
public final class CategoryManager_MembersInjector implements MembersInjector<CategoryManager> {
  private final Provider<AssetCategoryService> assetCategoryServiceProvider;

  public CategoryManager_MembersInjector(Provider<AssetCategoryService> assetCategoryServiceProvider) {
    // This null check happens only when Java assertions are enabled. Otherwise a null provider
    // fails later, inside injectMembers.
    assert assetCategoryServiceProvider != null;
    this.assetCategoryServiceProvider = assetCategoryServiceProvider;
  }

  public static MembersInjector<CategoryManager> create(Provider<AssetCategoryService> assetCategoryServiceProvider) {
    return new CategoryManager_MembersInjector(assetCategoryServiceProvider);
  }

  @Override
  public void injectMembers(CategoryManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.assetCategoryService = assetCategoryServiceProvider.get();
  }
}
