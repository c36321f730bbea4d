/*
 * Binds the diagnosis and descriptive-memo text areas of the CaractProj page to the named fields
 * "diagnostico" and "memo_desc", and checks their contents. The constructors register both fields
 * through initialize. validar_1 and validar_2 each call extract and then check one field: an empty
 * field adds a "%o" message, and text over 10000 characters adds the abbreviation message. The XML
 * hooks do nothing, and on_xml returns an empty string.
 */
package fme;

class CBRegisto_CaractProj extends CBRegisto {
    // <editor-fold defaultstate="collapsed" desc="UI">

    Frame_CaractProj PAG;

    @Override
    public String getPagina() {
        return "CaractProj";
    }

    CBRegisto_CaractProj() {
        tag = "CaractProj";
        PAG = (Frame_CaractProj) fmeFrame.Paginas.getPage("CaractProj");
        // When the page lookup returns null, initialize is skipped, so no fields are registered
        // and started is not set here.
        if (PAG == null) {
            return;
        }
        initialize();
    }

    CBRegisto_CaractProj(Frame_CaractProj pagina) {
        tag = "CaractProj";
        PAG = pagina;
        initialize();
    }

    void initialize() {
        started = true;
        /* Preenchimento dos Campos */
        Campos.add(new CHCampo_TextArea("diagnostico", PAG.getJTextArea_Diagnostico(), this));
        Campos.add(new CHCampo_TextArea("memo_desc", PAG.getJTextArea_MemDesc(), this));
    }
    // </editor-fold>

    /* Comunicação por xml */
    @Override
    void on_update(String tag) {

    }

    @Override
    String on_xml(String tag) {
        return "";
    }

    CHValid_Grp validar_1(CHValid_Grp err_list) {

        // A null list starts a new group; otherwise messages are appended to the caller's group.
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Diagnóstico");
        }

        extract();

        String erro = "Texto demasiado extenso. Por favor, abrevie até 10000 caracteres.";

        if (getByName("diagnostico").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("diagnostico", "%o"));
        }

        // The length check runs only on non-empty text: 10001 characters fails, while exactly
        // 10000 passes.
        if (!getByName("diagnostico").isEmpty() && getByName("diagnostico").v.length() > 10000) {
            err_list.add_msg(new CHValid_Msg("diagnostico", erro));
        }

        return err_list;
    }

    /**
     * Same checks as validar_1, applied to memo_desc under the group "Memória Descritiva".
     */
    CHValid_Grp validar_2(CHValid_Grp err_list) {

        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Memória Descritiva");
        }

        extract();

        String erro = "Texto demasiado extenso. Por favor, abrevie até 10000 caracteres.";

        if (getByName("memo_desc").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("memo_desc", "%o"));
        }

        if (!getByName("memo_desc").isEmpty() && getByName("memo_desc").v.length() > 10000) {
            err_list.add_msg(new CHValid_Msg("memo_desc", erro));
        }

        return err_list;
    }
}
