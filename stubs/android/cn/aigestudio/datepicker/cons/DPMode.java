/* Stand-in for DatePicker's selection modes (not served by any registry here). */
package cn.aigestudio.datepicker.cons;

public enum DPMode {
    SINGLE
}
