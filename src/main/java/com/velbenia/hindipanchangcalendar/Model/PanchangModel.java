/*
 * Holds one day's panchang record as a plain mutable bean: thirty-two String fields, each reached
 * through a matching getter and setter that simply read or overwrite it. No value is parsed,
 * checked or converted, so times, dates and names stay exactly the text that was stored, and any
 * field never set reads back as null. There is no explicit constructor, so an instance starts
 * empty from the implicit no-argument one and is filled field by field.
 */
package com.velbenia.hindipanchangcalendar.Model;

public class PanchangModel {

    /**
     * The fields have package-private access, so code in the same package can read or write them
     * directly and bypass the accessors; all start as null. Because every value is a String, any
     * ordering or arithmetic on the sunrise, sunset or date text has to be done by callers after
     * parsing.
     */
    String id,date,festival,amavasya,poornima,sunRise,sunSet,moonRise,moonSet,suryaRashi,chandraRashi,hindiMonth,paksh,kaal,samvatSurname,var,tithi
            ,nakshtra,karan,yogam,anandiYog,abhijeetMuhurth,amritkal,rahu,yamGandam,kulik,durMuhurth,warjym,languageType,status,modified,created;

    /**
     * Returns the stored text as is, or null if setId was never called.
     */
    public String getId() {
        return id;
    }

    /**
     * Accepts any value, including null or an empty string, and replaces the previous one without
     * checks.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFestival() {
        return festival;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public String getAmavasya() {
        return amavasya;
    }

    public void setAmavasya(String amavasya) {
        this.amavasya = amavasya;
    }

    public String getPoornima() {
        return poornima;
    }

    public void setPoornima(String poornima) {
        this.poornima = poornima;
    }

    /**
     * The time arrives and leaves as text in whatever format the source used; no time zone or
     * clock format is applied here.
     */
    public String getSunRise() {
        return sunRise;
    }

    public void setSunRise(String sunRise) {
        this.sunRise = sunRise;
    }

    public String getSunSet() {
        return sunSet;
    }

    public void setSunSet(String sunSet) {
        this.sunSet = sunSet;
    }

    public String getMoonRise() {
        return moonRise;
    }

    public void setMoonRise(String moonRise) {
        this.moonRise = moonRise;
    }

    public String getMoonSet() {
        return moonSet;
    }

    public void setMoonSet(String moonSet) {
        this.moonSet = moonSet;
    }

    public String getSuryaRashi() {
        return suryaRashi;
    }

    public void setSuryaRashi(String suryaRashi) {
        this.suryaRashi = suryaRashi;
    }

    public String getChandraRashi() {
        return chandraRashi;
    }

    public void setChandraRashi(String chandraRashi) {
        this.chandraRashi = chandraRashi;
    }

    public String getHindiMonth() {
        return hindiMonth;
    }

    public void setHindiMonth(String hindiMonth) {
        this.hindiMonth = hindiMonth;
    }

    public String getPaksh() {
        return paksh;
    }

    public void setPaksh(String paksh) {
        this.paksh = paksh;
    }

    public String getKaal() {
        return kaal;
    }

    public void setKaal(String kaal) {
        this.kaal = kaal;
    }

    public String getSamvatSurname() {
        return samvatSurname;
    }

    public void setSamvatSurname(String samvatSurname) {
        this.samvatSurname = samvatSurname;
    }

    /**
     * The accessor pair keeps the field name var, which Java allows here because var is restricted
     * only as a local-variable type, not as a field or method name.
     */
    public String getVar() {
        return var;
    }

    public void setVar(String var) {
        this.var = var;
    }

    public String getTithi() {
        return tithi;
    }

    public void setTithi(String tithi) {
        this.tithi = tithi;
    }

    public String getNakshtra() {
        return nakshtra;
    }

    public void setNakshtra(String nakshtra) {
        this.nakshtra = nakshtra;
    }

    public String getKaran() {
        return karan;
    }

    public void setKaran(String karan) {
        this.karan = karan;
    }

    public String getYogam() {
        return yogam;
    }

    public void setYogam(String yogam) {
        this.yogam = yogam;
    }

    public String getAnandiYog() {
        return anandiYog;
    }

    public void setAnandiYog(String anandiYog) {
        this.anandiYog = anandiYog;
    }

    public String getAbhijeetMuhurth() {
        return abhijeetMuhurth;
    }

    public void setAbhijeetMuhurth(String abhijeetMuhurth) {
        this.abhijeetMuhurth = abhijeetMuhurth;
    }

    public String getAmritkal() {
        return amritkal;
    }

    public void setAmritkal(String amritkal) {
        this.amritkal = amritkal;
    }

    public String getRahu() {
        return rahu;
    }

    public void setRahu(String rahu) {
        this.rahu = rahu;
    }

    public String getYamGandam() {
        return yamGandam;
    }

    public void setYamGandam(String yamGandam) {
        this.yamGandam = yamGandam;
    }

    public String getKulik() {
        return kulik;
    }

    public void setKulik(String kulik) {
        this.kulik = kulik;
    }

    public String getDurMuhurth() {
        return durMuhurth;
    }

    public void setDurMuhurth(String durMuhurth) {
        this.durMuhurth = durMuhurth;
    }

    public String getWarjym() {
        return warjym;
    }

    public void setWarjym(String warjym) {
        this.warjym = warjym;
    }

    public String getLanguageType() {
        return languageType;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    /**
     * Status, modified and created are held as raw text like the rest, so callers comparing or
     * sorting them must parse them first.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
