/*
 * Supplies CompetitionService to the Dagger graph by calling
 * ServiceModule.provideCompetitionService on each get(); nothing is cached, and a null result
 * fails the not-null check.
 */
package com.torrifen.app.foo.bar;

public final class CompetitionServiceFactory implements Factory<CompetitionService> {
  private final ServiceModule module;

  public CompetitionServiceFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CompetitionService get() {
    return Preconditions.checkNotNull(module.provideCompetitionService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompetitionService> create(ServiceModule module) {
    return new CompetitionServiceFactory(module);
  }
}
