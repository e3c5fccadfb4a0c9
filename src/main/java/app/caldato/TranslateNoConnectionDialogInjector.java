package app.caldato;

/**
 * The fragment component as BaseTranslateDialog.inject reads it; ServiceComponentBase implements
 * it. Declares no members.
 */
public interface TranslateNoConnectionDialogInjector {
}
